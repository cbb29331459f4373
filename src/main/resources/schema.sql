CREATE TABLE mc_bucket (id VARCHAR(64), license_type VARCHAR(64), pipeline_execution_nodes VARCHAR(64), project_quantity VARCHAR(64), split_parent_id VARCHAR(64));
CREATE TABLE mc_jpd (jpd_id VARCHAR(64), saas INT);
CREATE TABLE mc_jpd_version (jpd_id_ref VARCHAR(64), jpd_version VARCHAR(64));
CREATE TABLE mc_service (jpd_id_ref VARCHAR(64), service_type VARCHAR(64));
CREATE TABLE mc_jpd_license (jpd_ref VARCHAR(64), license_type VARCHAR(64));
CREATE TABLE mc_jpd_lifecycle_link (jpd_id_ref VARCHAR(64), storage_type VARCHAR(64));
